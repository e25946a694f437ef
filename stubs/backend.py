#!/usr/bin/env python3
"""Stand-in for the app's backend, which is not part of the app: a small HTTP server on localhost
that answers the app's three JSON POST calls from a data file (backend-data.json beside it).

  /dashboard   {market}                    -> the markets stored under that market name
  /membership  {mobile, amount, type: "withdraw", method, details}
                                           -> appends a withdraw row to that mobile's payments
  /payments    {mobile, type}              -> that mobile's payment rows; only mode == type when a
                                              type is sent

Withdraw rows are kept while the server runs. Usage: python3 stubs/backend.py [port] [data file]
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "backend-data.json")
with open(path, encoding="utf-8") as f:
    data = json.load(f)


def dashboard(req):
    markets = data["markets"].get(req.get("market") or "")
    if markets is None:
        return {"status": False, "data": []}
    return {"status": True, "data": markets}


def membership(req):
    if req.get("type") != "withdraw":
        return {"status": False, "message": "Unknown request type"}
    try:
        amount = float(req.get("amount") or "")
    except ValueError:
        amount = 0
    if amount <= 0:
        return {"status": False, "message": "Amount must be a positive number"}
    row = {"mode": "withdraw", "remark": "Withdraw %s %s" % (req.get("method") or "", req.get("details") or ""),
           "amount": req["amount"], "date": time.strftime("%d/%m/%Y"), "time": time.strftime("%H:%M")}
    data["payments"].setdefault(req.get("mobile") or "", []).append(row)
    return {"status": True, "message": "Withdraw request of %s received" % req["amount"]}


def payments(req):
    rows = data["payments"].get(req.get("mobile") or "", [])
    if req.get("type"):
        rows = [row for row in rows if row["mode"] == req["type"]]
    return {"status": True, "data": rows}


CALLS = {"/dashboard": dashboard, "/membership": membership, "/payments": payments}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        call = CALLS.get(self.path)
        if call is None:
            self.send_error(404)
            return
        req = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        body = json.dumps(call(req)).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
